package com.banner.view.adapter;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

/** The home banner's pages: each item is the resource id of an image shown full size. */
public class HomeTabAdapter extends BannerImageAdapter<Integer> {
    public HomeTabAdapter() {
        // Starts with no items.
        super(null);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer imageRes, int position, int size) {
        // imageRes must be a drawable resource id; each page shows just that image.
        holder.imageView.setImageResource(imageRes);
    }
}
