/*
 * Stores an initial value for a key only when the key is absent. It uses its own connection,
 * borrowed from the DataSource and closed afterwards, and rethrows SQLException unchecked.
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
import javax.sql.DataSource;

public final class universe$insert extends AFunction{
public static final Var freezeVar = RT.var("taoensso.nippy","freeze");

public static Object invokeStatic(Object k, Object v, Object conn){
try(Connection c = ((DataSource)conn).getConnection();
PreparedStatement ps = c.prepareStatement("INSERT INTO universe (key, value) VALUES (?, ?) ON CONFLICT (key) DO NOTHING")){
ps.setObject(1,k);
// The value is serialised to bytes with nippy freeze, and select_for_update thaws them back.
ps.setBytes(2,(byte[])((IFn)freezeVar.getRawRoot()).invoke(v));
// ON CONFLICT DO NOTHING lets an existing stored value win, in which case executeUpdate returns 0
// instead of 1.
return ps.executeUpdate();
}catch(SQLException e){throw Util.sneakyThrow(e);}
}
public Object invoke(Object k, Object v, Object conn){
return invokeStatic(k,v,conn);
}
}
