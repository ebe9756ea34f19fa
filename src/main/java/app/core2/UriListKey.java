/*
 * Composite key over a Uri and two lists; equals and hashCode both depend on all three values.
 */
package app.core2;

import android.net.Uri;

import com.google.android.exoplayer2.util.Util;

import java.util.List;

public final class UriListKey
{
    public final Uri uri;
    public final List primaryList;
    public final List secondaryList;
    @Override public final boolean equals(Object o){
        if(this==o)return true;
        if(!(o instanceof UriListKey))return false;
        UriListKey u=(UriListKey)o;
        return uri.equals(u.uri)&&Util.areEqual(null,null)&&Util.areEqual(null,null)&&Util.areEqual(null,null)&&primaryList.equals(u.primaryList)&&Util.areEqual(null,null)&&secondaryList.equals(u.secondaryList)&&Util.areEqual(null,null);
    }
    /**
     * 923521 is 31^4 and 961 is 31^2, so the result is uri·31^7 + primary·31^3 + secondary·31,
     * wrapping on int overflow.
     */
    @Override public final int hashCode(){int h=uri.hashCode()*923521;int h1=(primaryList.hashCode()+h)*961;return (secondaryList.hashCode()+h1)*31;}
    /**
     * All three arguments must be non-null, because equals and hashCode call methods on each.
     */
    public UriListKey(Uri uri,List primaryList,List secondaryList){this.uri=uri;this.primaryList=primaryList;this.secondaryList=secondaryList;}
}
