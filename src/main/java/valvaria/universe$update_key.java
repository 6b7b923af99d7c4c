/*
 * Carries out swap and reset for a Universe. In one transaction it locks and reads the stored
 * value, applies f to it and any extra arguments, upserts and announces the result, and resets the
 * local state. After the commit it fires the watchers and returns the new value.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Tuple;
import valvaria.universe.Universe;

public final class universe$update_key extends RestFn{
public static Object invokeStatic(Object this_, Object state, Object f, ISeq args){
Universe u = (Universe)this_;
Object old_new = universe$with_transaction.transact(u.conn,new AFunction(){
public Object invoke(Object tx){
// f sees the stored value, not the cached copy, so it starts from the latest committed change even
// when the cache lags behind.
Object old = universe$select_for_update.invokeStatic(u.key,tx);
// Extra arguments follow the old value: with 10 stored, (swap! x + 1 2) applies + to 10, 1 and 2
// and gives 13.
Object new_ = ((IFn)f).applyTo(RT.cons(old,args));
universe$insert_or_update.invokeStatic(u.client_id,u.key,new_,tx);
((IAtom)state).reset(new_);
return Tuple.create(old,new_);
}});
Object new_ = RT.nth(old_new,1);
// Watchers run only after the commit, so a failing watcher cannot undo the stored change.
universe$notify_watchers.invokeStatic(this_,RT.nth(old_new,0),new_);
return new_;
}
public Object doInvoke(Object this_, Object state, Object f, Object args){
return invokeStatic(this_,state,f,(ISeq)args);
}
public int getRequiredArity(){
return 3;
}
}
