package com.midevio.worker.module.jobsearch;

/**
 * Lets another component show or hide the job-search toolbar.
 */
public interface JobSearchCallback {
    void setToolbarVisible(boolean visible);
}
