/*
 * Records a reflective target's class name, method name and parameter types, and the constructor
 * submits a MethodLookupTask for it to the environment's executor; method starts null and
 * initLatch starts at one.
 */
package app.core2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class ReflectiveInvoker
{
    public final ReflectionEnvironment loader;
    public final String className,methodName;
    public final Class<?>[] paramTypes;
    public volatile Method method=null;
    public final CountDownLatch initLatch=new CountDownLatch(1);

    public ReflectiveInvoker(ReflectionEnvironment l,String className,String methodName,Class<?>... paramTypes){
        this.loader=l;
        this.className=className;
        this.methodName=methodName;
        this.paramTypes=paramTypes;
        // Submitted after every field is assigned, and the executor hand-off makes those values
        // visible to the task even though the constructor has not yet returned.
        l.executor.submit(new app.loader.MethodLookupTask(this));
    }

    public final String decodeBytes(byte[] in,String key)throws DecodeException,UnsupportedEncodingException{
        byte[] keyBytes=loader.decoder.decode(in,key);
        return new String(keyBytes,"UTF-8");
    }
}
