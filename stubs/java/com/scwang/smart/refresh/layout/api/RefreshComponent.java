// Stands in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout.api.RefreshComponent): the called members only.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshComponent {
    View getView();
}
