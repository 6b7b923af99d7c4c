/*
 * Deletes a key's row on its own connection, drops the key from the multiverse cache and returns
 * whether a row existed. Deleting the same key twice gives true, then false.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.IAtom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import javax.sql.DataSource;

public final class universe$rm extends AFunction{
public static final Var multiverseVar = RT.var("valvaria.universe","multiverse");
public static final Var dissocVar = RT.var("clojure.core","dissoc");

public static Object invokeStatic(Object conn, Object key){
try(Connection c = ((DataSource)conn).getConnection();
PreparedStatement ps = c.prepareStatement("DELETE FROM universe WHERE key = ?")){
ps.setObject(1,key);
int deleted = ps.executeUpdate();
((IAtom)multiverseVar.getRawRoot()).swap((IFn)dissocVar.getRawRoot(),key);
return deleted > 0;
}catch(SQLException e){throw Util.sneakyThrow(e);}
}
public Object invoke(Object conn, Object key){
return invokeStatic(conn,key);
}
}
