/*
 * Callback for reporting a click on an item, passing the clicked view and its position.
 */
package com.sp.jharkhandgk;

import android.view.View;

public interface CustomItemClickListner {
    public void onClickItem(View v,int position);
}
