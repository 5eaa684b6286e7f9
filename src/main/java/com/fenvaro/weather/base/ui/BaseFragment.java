/*
 * Provides a base fragment that inflates the view binding named by the subclass's type argument
 * and then calls initViews and initData once the view exists.
 */
package com.fenvaro.weather.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * T must be a concrete ViewBinding class given directly as this class's type argument.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T viewBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        Class<T> clazz = (Class<T>) type.getActualTypeArguments()[0];

        try {
            // Passes false for attach because the fragment manager adds the returned root itself.
            // If inflation fails, null is returned, the fragment has no view, and onViewCreated is
            // not called.
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            viewBinding = (T) method.invoke(null, inflater, container, false);
            if (viewBinding != null) {
                return viewBinding.getRoot();
            }

        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set viewBinding.
        initViews();
        initData();
    }

    public abstract void initViews();

    public abstract void initData();

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // The default ViewModel factory receives empty extras, so a factory that reads keys from
        // them finds none.
        return CreationExtras.Empty.INSTANCE;
    }
}
