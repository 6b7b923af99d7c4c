/*
 * Applies a change reported by another client: given a [client-id key] pair, it reloads that key's
 * stored value into the cached Universe and fires its watchers.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IDeref;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import valvaria.universe.Universe;

public final class universe$notify_universe extends AFunction{
public static final Var multiverseVar = RT.var("valvaria.universe","multiverse");

public static Object invokeStatic(Object p__7490){
Object client_id = RT.nth(p__7490,0);
Object key = RT.nth(p__7490,1);
Universe u = (Universe)RT.get(((IDeref)multiverseVar.getRawRoot()).deref(),key);
// Unknown keys are ignored. This process's own notifications are ignored too, because update_key
// has already reset state and notified watchers for them.
if(u == null || Util.equiv(client_id,u.client_id)){
return null;
}
return universe$with_transaction.transact(u.conn,new AFunction(){
public Object invoke(Object tx){
// The row is read under FOR UPDATE inside the transaction. A deleted row yields null, which
// becomes the new state.
Object new_ = universe$select_for_update.invokeStatic(key,tx);
Object old = ((IDeref)u.state).deref();
((IAtom)u.state).reset(new_);
// Here the watchers run before the transaction commits, unlike in update_key.
return universe$notify_watchers.invokeStatic(u,old,new_);
}});
}
public Object invoke(Object p__7490){
return invokeStatic(p__7490);
}
}
