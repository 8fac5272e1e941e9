/*
 * A PendingResult subclass that adds nothing to its parent.
 */
package api.internal;

import api.PendingResult;

public class EmptyPendingResult extends PendingResult
{
}
