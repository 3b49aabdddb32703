/*
 * Keeps app-wide flags and one number under fixed keys in the "app_config" SharedPrefs store. Each
 * setter writes its key and the matching getter reads it back. The store is fetched again on every
 * call, so this object holds no state of its own and needs no call order.
 */
package com.synotix.llkgjf

import com.fhhhgh.ewsazx.SharedPrefs

object AppConfig {
    private const val CONFIG_NAME = "app_config"
    private const val IS_FIRST_APP = "is_first_app"
    private const val AGREEMENT_STATUS = "agreement_status"
    private const val NOTICE_STYLE = "notice_style"
    private const val NOTICE_SHOW = "notice_show"
    private const val IS_TOUTIAO_FIRST ="is_toutiao_first"
    private const val IS_TOUTIAO_SCOEND ="is_toutiao_scoend"
    private const val FIRST_TOUTIAO_TIME = "first_toutiao_time"

    /**
     * Defaults to true, so a fresh install reads as a first launch until saveFirstApp(false) is
     * stored.
     */
    fun isFirstApp(): Boolean {
        return SharedPrefs.getInstance(CONFIG_NAME).getBoolean(IS_FIRST_APP, true)
    }
    fun saveFirstApp(first:Boolean){
        SharedPrefs.getInstance(CONFIG_NAME).put(IS_FIRST_APP,first)
    }
    fun saveAgreement(agree:Boolean){
        SharedPrefs.getInstance(CONFIG_NAME).put(AGREEMENT_STATUS,agree)
    }
    /**
     * Defaults to false: the agreement counts as given only after saveAgreement(true).
     */
    fun isAgree():Boolean{
        return SharedPrefs.getInstance(CONFIG_NAME).getBoolean(AGREEMENT_STATUS,false)
    }
    fun saveNotice(isWhite:Boolean){
        SharedPrefs.getInstance(CONFIG_NAME).put(NOTICE_STYLE,isWhite)
    }
    /**
     * Reads true when nothing has been saved yet.
     */
    fun isWhite():Boolean{
        return SharedPrefs.getInstance(CONFIG_NAME).getBoolean(NOTICE_STYLE,true)
    }
    fun saveNoticeShow(isShow:Boolean){
        SharedPrefs.getInstance(CONFIG_NAME).put(NOTICE_SHOW,isShow)
    }
    fun isShowNotice():Boolean{
        return SharedPrefs.getInstance(CONFIG_NAME).getBoolean(NOTICE_SHOW,false)
    }
    fun isToutiaoFirst():Boolean{
        return SharedPrefs.getInstance(CONFIG_NAME).getBoolean(IS_TOUTIAO_FIRST,true)
    }
    fun setToutiaoFirst(agree:Boolean){
      SharedPrefs.getInstance(CONFIG_NAME).put(IS_TOUTIAO_FIRST,agree)
    }
    fun isToutiaoScoend():Boolean{
        return SharedPrefs.getInstance(CONFIG_NAME).getBoolean(IS_TOUTIAO_SCOEND,true)
    }
    fun setToutiaoScoend(agree:Boolean){
        SharedPrefs.getInstance(CONFIG_NAME).put(IS_TOUTIAO_SCOEND,agree)
    }

    fun setToutiaoFirstTime(time:Int){
        SharedPrefs.getInstance(CONFIG_NAME).put(FIRST_TOUTIAO_TIME,time)
    }
    /**
     * No default is passed, so an unset key returns whatever SharedPrefs.getInt gives by itself.
     */
    fun getToutiaoFirstTime():Int{
        return SharedPrefs.getInstance(CONFIG_NAME).getInt(FIRST_TOUTIAO_TIME)
    }
}
