package com.midevio.worker.data.model;

final public class WorkerTypeSwitchMap {
    // Maps each WorkerType ordinal to its switch case index
    public static final int[] $SwitchMap$com$midevio$worker$data$model$WorkerType = new int[WorkerType.values().length];

    static {
        // Slots are located by ordinal() at class load, so reordering WorkerType keeps the mapping
        // right. A newly added constant keeps the value 0 until it is listed here.
        $SwitchMap$com$midevio$worker$data$model$WorkerType[WorkerType.CDI.ordinal()] = 1;
        $SwitchMap$com$midevio$worker$data$model$WorkerType[WorkerType.TEMP_WORKER.ordinal()] = 2;
        $SwitchMap$com$midevio$worker$data$model$WorkerType[WorkerType.CANDIDATE.ordinal()] = 3;
    }

    public WorkerTypeSwitchMap() {
    }
}
