package com.app.core.ui.picture

/**
 * A stored piece of clothing: its image [path] and its category [type] (0 上衣, 1 下装, 2 套装,
 * 3 外套, 4 配饰, 5 鞋子).
 */
data class WardrobeBean(val path: String, val type: Int)
