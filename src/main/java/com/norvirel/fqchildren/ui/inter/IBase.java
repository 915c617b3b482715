/*
 * Declares the setup steps a screen gives its base class: taking dependencies from the application
 * component, creating and binding its view, loading data, and naming its layout resource.
 */
package com.norvirel.fqchildren.ui.inter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvirel.fqchildren.component.ApplicationComponent;

public interface IBase {
    void initInjector(ApplicationComponent appComponent);

    View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState);

    void bindView(View view, @Nullable Bundle savedInstanceState);

    void initData();

    int getContentLayout();

    View getView();
}
