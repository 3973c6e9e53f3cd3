/*
 * Adapts a string array to a list. getCount reports the array's length, and getView inflates the
 * anotherlistitem layout and puts the string at that position into its tv3 text view.
 */
package com.sp.jharkhandgk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class Customadapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    String[] countrylist;
    int[] images;

    public Customadapter(Context context, String[] countrylist, int[] images) {
        this.context = context;
        this.countrylist = countrylist;
        this.images = images;
        inflater = (LayoutInflater.from(context));

    }

    @Override
    public int getCount() {
        // A null array passed to the constructor makes this throw a NullPointerException.
        return countrylist.length;
    }

    @Override
    public Object getItem(int i) {

        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the view passed in for reuse is not used.
        view = inflater.inflate(R.layout.anotherlistitem, null);
        TextView countryname = view.findViewById(R.id.tv3);

        countryname.setText(countrylist[i]);

        return view;
    }
}
