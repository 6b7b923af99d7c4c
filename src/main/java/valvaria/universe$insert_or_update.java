/*
 * Upserts a key's frozen value and queues a Postgres notification on the universe channel. Both
 * statements run on the caller's transaction connection, which this method neither commits nor
 * closes.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class universe$insert_or_update extends AFunction{
public static final Var freezeVar = RT.var("taoensso.nippy","freeze");

public static Object invokeStatic(Object client_id, Object key, Object value, Object tx){
try(PreparedStatement ps = ((Connection)tx).prepareStatement("INSERT INTO universe (key, value) VALUES (?, ?) ON CONFLICT (key) DO UPDATE SET value = EXCLUDED.value");
PreparedStatement notify = ((Connection)tx).prepareStatement("SELECT pg_notify('universe', ?)")){
ps.setObject(1,key);
ps.setBytes(2,(byte[])((IFn)freezeVar.getRawRoot()).invoke(value));
ps.executeUpdate();
// The payload is the client id, a comma, then the key. The listener splits at the first comma, so
// keys may contain commas but client ids may not. Postgres delivers the notification only when tx
// commits, so a rollback drops it.
notify.setString(1,client_id + "," + key);
return notify.execute();
}catch(SQLException e){throw Util.sneakyThrow(e);}
}
public Object invoke(Object client_id, Object key, Object value, Object tx){
return invokeStatic(client_id,key,value,tx);
}
}
