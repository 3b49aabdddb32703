package com.belritec.bnghjn.iiidsa

import android.text.TextUtils
import com.fhhhgh.ewsazx.KeyValueStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

/**
 * The whole device list is kept as one JSON string under the key "device"; every change reads,
 * edits and rewrites all of it.
 */
object DeviceStore {

    /**
     * Any entries with the same id are dropped first, so ids stay unique and the item always ends
     * up last.
     */
    fun insertDevice(item: DeviceBean) {
        val deviceList = getDeviceList()
        val iterator = deviceList.iterator()
        while (iterator.hasNext()) {
            val database = iterator.next()
            if (database.id == item.id) {
                iterator.remove()
            }
        }
        deviceList.add(item)
        setDeviceList(deviceList)
    }

    /**
     * Only entries whose id already exists are replaced; an unknown id adds nothing.
     */
    fun updateDevice(item: DeviceBean) {
        val deviceList = getDeviceList()
        val size = deviceList.size
        for (i in 0 until size) {
            if (deviceList[i].id == item.id) {
                deviceList[i] = item
            }
        }
        setDeviceList(deviceList)
    }

    @JvmStatic
    fun getDeviceList(): ArrayList<DeviceBean> {
        val deviceStr = KeyValueStore.getString("device")
        return if (TextUtils.isEmpty(deviceStr)) {
            ArrayList()
        } else {
            // Gson builds an ArrayList for a List type, which the cast relies on.
            Gson().fromJson(
                deviceStr,
                object : TypeToken<List<DeviceBean?>?>() {}.type
            ) as ArrayList<DeviceBean>
        }
    }

    fun deleteDevice(item: DeviceBean) {
        val deviceList = getDeviceList()
        val iterator = deviceList.iterator()
        while (iterator.hasNext()) {
            val database = iterator.next()
            if (database.id == item.id) {
                iterator.remove()
            }
        }
        setDeviceList(deviceList)
    }

    private fun setDeviceList(list: List<DeviceBean>) {
        // An empty list is stored as an empty string, which getDeviceList reads back as an empty
        // list.
        if (list.isEmpty()) {
            KeyValueStore.set("device", "")
        } else {
            KeyValueStore.set("device", Gson().toJson(list))
        }
    }

    fun clearDevice() {
        val deviceList = getDeviceList()
        val iterator = deviceList.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }
        setDeviceList(deviceList)
    }

}
