/*
 * Calls every watch callback of a reference with its watch key, the reference, the old value and
 * the new value, in the order the watch map yields them.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IMapEntry;
import clojure.lang.IRef;
import clojure.lang.ISeq;
import clojure.lang.RT;

public final class universe$notify_watchers extends AFunction{
public static Object invokeStatic(Object this_, Object old, Object new_){
// An empty watch map gives a null seq, so nothing is called. An exception from one callback stops
// the remaining ones.
for(ISeq s = RT.seq(((IRef)this_).getWatches()); s != null; s = s.next()){
IMapEntry e = (IMapEntry)s.first();
((IFn)e.val()).invoke(e.key(),this_,old,new_);
}
return null;
}
public Object invoke(Object this_, Object old, Object new_){
return invokeStatic(this_,old,new_);
}
}
