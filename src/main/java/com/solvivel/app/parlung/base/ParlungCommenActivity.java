/*
 * Base class for the module's activities. Each instance registers with the shared
 * ParlungAppManager list on create and unregisters on destroy, so the manager can later finish
 * pages by instance, by class, or all together.
 */
package com.solvivel.app.parlung.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solvivel.app.parlung.util.ParlungAppManager;

/**
 * 所有 parlung 页面的公共父类：进入/退出 ParlungAppManager 的页面栈，并提供带参数跳转。
 */
public abstract class ParlungCommenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParlungAppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The page leaves the list before super.onDestroy, so the list does not hold this page
        // while it is being torn down.
        ParlungAppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 跳转页面，bundle 为 null 时不带参数
     */
    protected void startActivity(Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent(this, toClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
