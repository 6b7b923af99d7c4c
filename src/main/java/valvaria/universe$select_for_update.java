/*
 * Reads and thaws one key's value inside the caller's transaction, locking the row until that
 * transaction ends. It returns null when the key has no row.
 */
package valvaria;

import clojure.lang.AFunction;
import clojure.lang.Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public final class universe$select_for_update extends AFunction{
public static Object invokeStatic(Object k, Object tx){
// FOR UPDATE makes a second writer on the same key wait, so concurrent updates read each other's
// committed results instead of overwriting them.
try(PreparedStatement ps = ((Connection)tx).prepareStatement("SELECT value FROM universe WHERE key = ? FOR UPDATE")){
ps.setObject(1,k);
ResultSet rs = ps.executeQuery();
return rs.next() ? universe$thaw_from_stream.invokeStatic(rs.getBinaryStream(1)) : null;
}catch(SQLException e){throw Util.sneakyThrow(e);}
}
public Object invoke(Object k, Object tx){
return invokeStatic(k,tx);
}
}
