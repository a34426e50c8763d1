package com.midevio.worker.data.model;

/**
 * A row of the contracts list: a contract, or a month header between contracts.
 */
public abstract class DataModel {
}
