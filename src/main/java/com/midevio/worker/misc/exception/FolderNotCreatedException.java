package com.midevio.worker.misc.exception;

import java.io.IOException;

/**
 * A folder needed to save a file could not be created.
 */
public class FolderNotCreatedException extends IOException {

    public FolderNotCreatedException(String message) {
        super(message);
    }
}
