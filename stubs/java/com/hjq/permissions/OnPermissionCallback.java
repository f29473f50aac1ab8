// Stands in for com.hjq.permissions.OnPermissionCallback (see XXPermissions.java): the result of a
// permission request. onGranted gets the granted ones (allGranted when none was refused), onDenied
// the refused ones (doNotAskAgain when one of them may no longer be asked for).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {}
}
