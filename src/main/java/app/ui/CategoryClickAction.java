/*
 * Keeps an untyped target and a list position and answers two callback interfaces with them. When
 * the ad callback completes, target is read as a CategoryClickListener, followed up to its
 * CategoryFragment, and Logo_CategoryTemplateActivity is started for the chosen poster category.
 * invoke passes the same fields to kn.h instead, so each instance only works for the callback that
 * matches its target.
 */
package app.ui;

import android.content.Intent;

import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import app.utils.ToastUtils;

public final class CategoryClickAction implements ToastUtils.AdCallback, r80.a_2 {

    public final Object target;

    public final int position;

    public CategoryClickAction(Object target, int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onComplete() {
        // The cast throws ClassCastException if this instance was built with an x8_2.a_2 target.
        PermissionOnClickListener.CategoryClickListener listener = (PermissionOnClickListener.CategoryClickListener) this.target;
        // Throws NullPointerException right here when target is null, before outer is read.
        listener.getClass();
        PermissionOnClickListener permissionOnClickListener = listener.outer;
        CategoryFragment categoryFragment = permissionOnClickListener.holder.outer;
        Intent intent = new Intent(categoryFragment.getActivity(),
                Logo_CategoryTemplateActivity.class);
        intent.putExtra("position", this.position);
        // position must be a valid index into the static posterCategories list, and its id must be
        // a numeric string, or parseInt throws NumberFormatException.
        intent.putExtra("cat_id", Integer.parseInt(CategoryFragment.posterCategories.get(this.position).getCategoryId()));
        intent.putExtra("cateName", CategoryFragment.posterCategories.get(this.position).getCategoryName());
        intent.putExtra("ratio", 0);
        categoryFragment.startActivity(intent);
    }

    @Override
    public final void invoke(Object obj) {
        // Here target must be an x8_2.a_2, the reverse of what onComplete expects.
        kn.h((x8_2.a_2) this.target, this.position, (x8_2) obj);
    }
}
