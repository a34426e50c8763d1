package com.midevio.worker.data.model;

final public class WorkerTypeSwitchMap {
    // Maps each UserStatus ordinal to its switch case index
    public static final int[] $SwitchMap$com$midevio$worker$data$model$UserStatus = new int[UserStatus.values().length];

    static {
        // Slots are located by ordinal() at class load, so reordering UserStatus keeps the mapping
        // right. A newly added constant keeps the value 0 until it is listed here.
        $SwitchMap$com$midevio$worker$data$model$UserStatus[UserStatus.CDI.ordinal()] = 1;
        $SwitchMap$com$midevio$worker$data$model$UserStatus[UserStatus.TEMP_WORKER.ordinal()] = 2;
        $SwitchMap$com$midevio$worker$data$model$UserStatus[UserStatus.CANDIDATE.ordinal()] = 3;
    }

    public WorkerTypeSwitchMap() {
    }
}
