/*
 * Gives the private var client-id a random UUID string once per process and leaves an existing
 * root untouched, so every universe made here stamps its writes with the same id.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.UUID;

public final class universe$fn__7570 extends AFunction{
public static final Var clientIdVar = RT.var("valvaria.universe","client-id");
public static final IPersistentMap clientIdMeta = RT.map(RT.keyword(null,"private"),Boolean.TRUE);

public static Object invokeStatic(){
// Returning early on a reload keeps the id stable, so notify_universe still recognises and skips
// this process's own notifications.
if(clientIdVar.hasRoot()){
return null;
}
clientIdVar.setMeta(clientIdMeta);
clientIdVar.bindRoot(String.valueOf(UUID.randomUUID()));
return clientIdVar;
}
public Object invoke(){
return invokeStatic();
}
}
