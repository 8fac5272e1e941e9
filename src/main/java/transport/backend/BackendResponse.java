/*
 * A value pairing a backend status code with how long to wait before the next request, with
 * equality defined against any BackendResponseBase.
 */
package transport.backend;

import enums.IntEnums;

public final class BackendResponse extends BackendResponseBase {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // Status 0 counts as absent and is rejected with NullPointerException, so a stored status
        // is never 0.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final String toString() {
        // The status is printed by its BackendStatus name rather than as a number.
        return new StringBuilder("BackendResponse{status=").append(BackendStatus.name(status))
                .append(", nextRequestWaitMillis=").append(nextRequestWaitMillis).append("}").toString();
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BackendResponseBase) {
            BackendResponseBase other = (BackendResponseBase) o;
            // Equality compares the status through IntEnums.equal and the wait time exactly.
            return IntEnums.equal(status, other.getStatus()) && nextRequestWaitMillis == other.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the same shape as the BackendRequest hash, using the status ordinal. The long
        // wait is folded to an int by XORing its high and low 32 bits, so a wait of 1 folds to 1.
        int hash = (IntEnums.ordinal(status) ^ 0xf4243) * 1000003;
        long waitMillis = nextRequestWaitMillis;
        return hash ^ (int) (waitMillis ^ waitMillis >>> 32);
    }
}
