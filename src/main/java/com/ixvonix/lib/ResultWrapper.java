/*
 * Carries a status together with optional data and a message. The companion factories fill only
 * the fields that fit each status, and the three checks compare the status by identity.
 */
package com.ixvonix.lib;

/** A load's state together with its data or its error message. */
public class ResultWrapper<T> {
    /**
     * A null status makes all three checks return false.
     */
    public final ResultStatus status;
    public final T data;
    public final String message;

    public ResultWrapper(ResultStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public boolean isLoading() {
        return status == ResultStatus.LOADING;
    }

    public boolean isSuccess() {
        return status == ResultStatus.SUCCESS;
    }

    public boolean isFailed() {
        return status == ResultStatus.ERROR;
    }

    public static final class Companion {
        private Companion() {
        }

        public static <T> ResultWrapper<T> success(T data) {
            return new ResultWrapper<>(ResultStatus.SUCCESS, data, null);
        }

        public static <T> ResultWrapper<T> error(String message) {
            return new ResultWrapper<>(ResultStatus.ERROR, null, message);
        }

        /**
         * Unlike error, loading keeps data, so a caller can pass data it already has while the
         * load runs; error keeps only the message.
         */
        public static <T> ResultWrapper<T> loading(T data) {
            return new ResultWrapper<>(ResultStatus.LOADING, data, null);
        }
    }
}
