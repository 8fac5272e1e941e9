/*
 * Identifies an API client by its api, options and tag, so that keys built from equal parts
 * compare equal and hash alike, which lets them serve as map keys.
 */
package api.internal;

import java.util.Arrays;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ApiKey<O extends Api.ApiOptions>
{

    public final Api api;
    public final Api.ApiOptions options;
    public final String tag;
    public final int hashCode;

    public ApiKey(Api api, Api.ApiOptions options, String tag)
    {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is computed once from the same three fields that equals compares, which keeps
        // the two consistent; the fields are final, so the cached value is never recomputed.
        hashCode = Arrays.hashCode(new Object[] {
                api, options, tag
        });
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == null)
            return false;
        if(obj == this)
            return true;
        if(!(obj instanceof ApiKey))
        {
            return false;
        } else
        {
            ApiKey other = (ApiKey)obj;
            // Each field is compared null-safely, so two keys whose tags are both null still
            // match.
            return Objects.equal(api, other.api) && Objects.equal(options, other.options) && Objects.equal(tag, other.tag);
        }
    }

    @Override
    public final int hashCode()
    {
        return hashCode;
    }
}
