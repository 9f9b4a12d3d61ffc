/*
 * Runs after an ad callback completes and opens Logo_CategoryTemplateActivity for the tapped
 * poster category. It reaches the hosting CategoryFragment through the listener that created it,
 * then passes the position, numeric id, name and a fixed ratio as extras.
 */
package app.ui;

import android.content.Intent;

import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;

import app.utils.ToastUtils;

public final class CategoryTapAction implements ToastUtils.AdCallback {

    public final PermissionOnClickListener.CategoryTapListener outer;

    public final int position;

    public CategoryTapAction(PermissionOnClickListener.CategoryTapListener listener, int position) {
        this.outer = listener;
        this.position = position;
    }

    @Override
    public final void onComplete() {
        // Fails fast with NullPointerException if the action was built with a null listener.
        outer.getClass();
        PermissionOnClickListener permissionOnClickListener = outer.outer;
        CategoryFragment categoryFragment = permissionOnClickListener.holder.outer;
        Intent intent = new Intent(categoryFragment.getActivity(),
                Logo_CategoryTemplateActivity.class);
        intent.putExtra("position", position);
        // The id string is parsed to an int, so a non-numeric id throws NumberFormatException and
        // no activity starts.
        intent.putExtra("cat_id", Integer.parseInt(CategoryFragment.posterCategories.get(position).getCategoryId()));
        intent.putExtra("cateName", CategoryFragment.posterCategories.get(position).getCategoryName());
        intent.putExtra("ratio", 0);
        categoryFragment.startActivity(intent);
    }
}
