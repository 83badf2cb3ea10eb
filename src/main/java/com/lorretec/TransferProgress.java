package com.lorretec;

/** Progress of a request's transfer, handed to HttpCallback.onProgress. */
public class TransferProgress {
}
