/*
 * Universe is a Clojure reference for one stored key that works with deref, swap!, reset!,
 * validators and watches. Reads come from a local state atom without touching the database. Swap
 * and reset go through update_key and set_key, which write the database first and then refresh
 * that atom. Watch callbacks live in a separate atom and are fired by notify_watchers, both after
 * local updates and after changes the listener picks up from other clients.
 */
package valvaria.universe;

import clojure.lang.IAtom;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IRef;
import clojure.lang.ISeq;
import clojure.lang.IType;
import clojure.lang.RT;
import clojure.lang.Var;
import valvaria.universe$set_key;
import valvaria.universe$update_key;

public final class Universe implements IAtom, IRef, IType{
public static final Var assocVar = RT.var("clojure.core","assoc");
public static final Var dissocVar = RT.var("clojure.core","dissoc");
/**
 * Data source used for every transaction on this key.
 */
public final Object conn;
public final Object key;
/**
 * Id stamped on notifications so that this process can skip its own.
 */
public final Object client_id;
/**
 * Atom holding the cached value and the validator.
 */
public final Object state;
/**
 * Atom holding a map from watch key to callback.
 */
public final Object watches;

public Universe(Object conn, Object key, Object client_id, Object state, Object watches){
this.conn = conn;
this.key = key;
this.client_id = client_id;
this.state = state;
this.watches = watches;
}
public Object deref(){
return ((IDeref)state).deref();
}
public Object swap(IFn f){
return universe$update_key.invokeStatic(this,state,f,null);
}
public Object swap(IFn f, Object x){
return universe$update_key.invokeStatic(this,state,f,RT.list(x));
}
/**
 * The swap overloads pack extra arguments into a seq for update_key: (swap! x + 1 2) arrives as
 * f=+, x=1, y=2 and becomes (1 2).
 */
public Object swap(IFn f, Object x, Object y){
return universe$update_key.invokeStatic(this,state,f,RT.list(x,y));
}
public Object swap(IFn f, Object x, Object y, ISeq args){
return universe$update_key.invokeStatic(this,state,f,RT.listStar(x,y,args));
}
public boolean compareAndSet(Object oldv, Object newv){
// compareAndSet is not supported, so compare-and-set! on a Universe throws.
throw new UnsupportedOperationException();
}
public Object reset(Object newval){
return universe$set_key.invokeStatic(this,state,newval);
}
/**
 * The validator sits on the state atom, so it checks every value that update_key or
 * notify_universe puts there.
 */
public void setValidator(IFn vf){
((IRef)state).setValidator(vf);
}
public IFn getValidator(){
return ((IRef)state).getValidator();
}
public IPersistentMap getWatches(){
return (IPersistentMap)((IDeref)watches).deref();
}
/**
 * Callbacks are kept apart from state, so resetting that atom fires none of them. notify_watchers
 * calls them with this Universe as the reference.
 */
public IRef addWatch(Object key, IFn callback){
((IAtom)watches).swap((IFn)assocVar.getRawRoot(),key,callback);
return this;
}
public IRef removeWatch(Object key){
((IAtom)watches).swap((IFn)dissocVar.getRawRoot(),key);
return this;
}
}
