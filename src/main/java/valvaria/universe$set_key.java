/*
 * Implements reset by passing update_key a function that ignores the old value and returns
 * new_val. A reset therefore takes the same lock, store, notify and watcher path as a swap.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

public final class universe$set_key extends AFunction{
public static final Var constantlyVar = RT.var("clojure.core","constantly");

public static Object invokeStatic(Object this_, Object state, Object new_val){
return universe$update_key.invokeStatic(this_,state,((IFn)constantlyVar.getRawRoot()).invoke(new_val),null);
}
public Object invoke(Object this_, Object state, Object new_val){
return invokeStatic(this_,state,new_val);
}
}
