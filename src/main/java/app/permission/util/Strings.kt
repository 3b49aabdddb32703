package app.permission.util

private val PHONE_NUMBER = Regex("^1[3-9]\\d{9}$")

fun String.isEmptyText(): Boolean = isEmpty()

/** A mainland mobile number: 11 digits, starting with 1 and then 3 to 9. */
fun String.isPhoneNumber(): Boolean = PHONE_NUMBER.matches(this)
