// Stands in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout.api.RefreshLayout): the called members only.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
}
