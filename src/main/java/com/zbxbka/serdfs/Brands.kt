/*
 * Holds the fixed brand names for air conditioners, set-top boxes and TVs, and shorter hot lists
 * whose names all appear in the matching full list. The full lists are shared mutable fields,
 * while the get functions return copies, so a caller can change its copy without altering the
 * shared list; each hot function builds a new list on every call.
 */
package com.zbxbka.serdfs

/** Air-conditioner brands offered when adding an air conditioner. */
@JvmField
val ktBrandList = arrayListOf(
    "格力", "美的", "海尔", "奥克斯", "志高", "海信", "科龙", "TCL", "长虹", "格兰仕",
    "大金", "三菱电机", "三菱重工", "日立", "松下", "富士通", "夏普", "东芝", "LG", "三星",
    "惠而浦", "春兰", "新科", "华凌", "小米", "澳柯玛", "约克", "开利", "扬子", "统帅"
)

/** Set-top-box brands. */
@JvmField
val jdhBrandList = arrayListOf(
    "华为", "中兴", "小米", "天猫魔盒", "创维", "海信", "九联", "烽火", "杰赛", "同洲",
    "银河", "当贝", "泰捷", "乐视", "海美迪", "开博尔", "迈乐", "英菲克", "天敏", "九州",
    "朝歌", "优酷", "百视通", "华数", "歌华", "大麦"
)

/** TV brands. */
@JvmField
val dsBrandList = arrayListOf(
    "海信", "TCL", "创维", "长虹", "康佳", "小米", "华为", "海尔", "夏普", "索尼",
    "三星", "LG", "飞利浦", "松下", "东芝", "乐视", "微鲸", "暴风", "酷开", "风行",
    "先锋", "熊猫", "厦华", "长城", "日立", "三洋", "荣耀", "雷鸟"
)

fun getKtBrandList(): ArrayList<String> = ArrayList(ktBrandList)

fun getJdhBrandList(): ArrayList<String> = ArrayList(jdhBrandList)

fun getDsBrandList(): ArrayList<String> = ArrayList(dsBrandList)

fun getHotKtBrandList(): ArrayList<String> = arrayListOf("格力", "美的", "海尔", "奥克斯", "志高", "海信", "大金", "小米")

fun getHotJdhBrandList(): ArrayList<String> = arrayListOf("华为", "中兴", "小米", "天猫魔盒", "创维", "当贝", "烽火", "九联")

fun getHotDsBrandList(): ArrayList<String> = arrayListOf("海信", "TCL", "创维", "长虹", "康佳", "小米", "华为", "海尔")
