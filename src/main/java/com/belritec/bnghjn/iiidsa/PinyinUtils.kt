package com.belritec.bnghjn.iiidsa

import android.text.TextUtils
import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale
import java.util.regex.Pattern

object PinyinUtils {

    var sb: StringBuffer = StringBuffer()

    /**
     * Syllables are joined with no separator, e.g. two characters give one unbroken word; the
     * shared buffer is cleared first.
     */
    fun getPinYin(chines: String?): String {
        sb.setLength(0)
        sb.append(Pinyin.toPinyin(chines, ""))
        return sb.toString()
    }

    // Upper-cased first character if it is a Latin letter, otherwise an empty string
    fun getFirstLetter(pinyin: String?): String {
        var letter = ""
        if (pinyin == null || TextUtils.isEmpty(pinyin)) return letter
        val first = pinyin.substring(0, 1)

        // Only the first character is tested, so digits and symbols never get a letter.
        val patter: Pattern = Pattern.compile("^[A-Za-z]+$")
        if (patter.matcher(first).matches()) {
            letter = first.uppercase(Locale.getDefault())
        }
        return letter
    }
}
