/*
 * Builds each activity's content from the ViewBinding class named as its generic type argument,
 * found by reflection, then calls init so subclasses start with binding, mContext and a
 * main-thread mHandler ready.
 */
package com.syretra.yuanqijob.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;
    protected Context mContext;
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        try {
            // 由泛型参数找到ViewBinding类，调用其inflate(LayoutInflater)
            Type type = getClass().getGenericSuperclass();
            // Climbs plain superclasses until a parameterized one appears, so a subclass of a
            // subclass still finds the binding type; the first type argument of that ancestor is
            // used.
            while (!(type instanceof ParameterizedType)) {
                type = ((Class<?>) type).getGenericSuperclass();
            }
            Class<?> cls = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            // The binding class must offer a static inflate(LayoutInflater); it is invoked with a
            // null receiver.
            binding = (VB) cls.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        setContentView(binding.getRoot());
        init();
    }

    protected abstract void init();
}
