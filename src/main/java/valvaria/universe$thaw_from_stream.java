/*
 * Thaws a nippy-serialised value from a stream by reading all of its bytes first.
 * select_for_update uses it on the stored value column.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.io.InputStream;

public final class universe$thaw_from_stream extends AFunction{
public static final Var thawVar = RT.var("taoensso.nippy","thaw");

public static Object invokeStatic(Object x){
try{
// IOException is rethrown unchecked through sneakyThrow.
return ((IFn)thawVar.getRawRoot()).invoke(((InputStream)x).readAllBytes());
}catch(IOException e){throw Util.sneakyThrow(e);}
}
public Object invoke(Object x){
return invokeStatic(x);
}
}
