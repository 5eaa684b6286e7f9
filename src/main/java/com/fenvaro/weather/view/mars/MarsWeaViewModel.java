/*
 * Holds one MarsWeaBean in a static LiveData shared by every instance; observers get a read-only
 * LiveData from the getter, and setMarsWeaBean uses setValue, so it must be called on the main
 * thread.
 */
package com.fenvaro.weather.view.mars;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class MarsWeaViewModel extends ViewModel  {
    private static final MutableLiveData<MarsWeaBean> marsWeaBeanMutableLiveData = new MutableLiveData<>();

    public static LiveData<MarsWeaBean> getMarsWeaBeanMutableLiveData() {
        return marsWeaBeanMutableLiveData;
    }

    public static void setMarsWeaBean(MarsWeaBean marsWeaBean) {
        marsWeaBeanMutableLiveData.setValue(marsWeaBean);
    }
}
