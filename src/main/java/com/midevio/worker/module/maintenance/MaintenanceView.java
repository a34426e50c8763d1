/*
 * Screen operations the maintenance presenter calls to show the server message and a loading
 * indicator while it rechecks app status.
 */
package com.midevio.worker.module.maintenance;

public abstract interface MaintenanceView extends com.midevio.worker.module.common.base.BaseView {
    
    public abstract void setMessage(@org.jetbrains.annotations.NotNull()
    java.lang.String messageString);
    
    public abstract void toggleLoading(boolean isLoading);
}
