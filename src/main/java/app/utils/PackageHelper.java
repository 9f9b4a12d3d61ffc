/*
 * Looks up packages and application info through the Context's PackageManager, and decides whether
 * the current Binder caller is an instant app. Both lookups pass flags and package name straight
 * through and let NameNotFoundException propagate.
 */
package app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import platform.InstantAppChecker;

public final class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = android.os.Process.myUid();
        Context context = this.context;
        // A call from this process's own UID reuses the cached CommonUtils.isInstantApp2 check.
        // Another UID is resolved to a package name and checked by the PackageManager only when
        // InstantAppChecker.isAvailable() holds; otherwise the result is false.
        if (callingUid == myUid) {
            return CommonUtils.isInstantApp2(context);
        }
        if (InstantAppChecker.isAvailable()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
