/*
 * Returns the Universe for a key and creates it on first use. The in-memory multiverse map caches
 * one Universe per key, the initial value is stored only when the key is new, and the local state
 * then starts from whatever the database holds.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;
import valvaria.universe.Universe;

public final class universe$make extends RestFn{
public static final Var multiverseVar = RT.var("valvaria.universe","multiverse");
public static final Var clientIdVar = RT.var("valvaria.universe","client-id");
public static final Var atomVar = RT.var("clojure.core","atom");
public static final Var assocVar = RT.var("clojure.core","assoc");

/**
 * Arguments arrive as one seq in the order data source, key, initial value. A missing initial
 * value reads as null.
 */
public static Object invokeStatic(ISeq args){
Object conn = RT.first(args);
Object key = RT.second(args);
Object existing = RT.get(((IDeref)multiverseVar.getRawRoot()).deref(),key);
if(existing != null){
return existing;
}
// If another client already stored the key, this insert does nothing and the stored value is used:
// after another client wrote :theirs, make with :mine yields :theirs.
universe$insert.invokeStatic(key,RT.third(args),conn);
Object value = universe$with_transaction.transact(conn,new AFunction(){
public Object invoke(Object tx){
return universe$select_for_update.invokeStatic(key,tx);
}});
IFn atom = (IFn)atomVar.getRawRoot();
// State and watches are separate atoms, and watches start as an empty map.
Universe u = new Universe(conn,key,clientIdVar.getRawRoot(),atom.invoke(value),atom.invoke(PersistentArrayMap.EMPTY));
((IAtom)multiverseVar.getRawRoot()).swap((IFn)assocVar.getRawRoot(),key,u);
return u;
}
public Object doInvoke(Object args){
return invokeStatic((ISeq)args);
}
public int getRequiredArity(){
return 0;
}
}
