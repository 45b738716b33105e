/*
 * Declares a remote business interface for database access: callers name a target system and then
 * call a stored procedure, run a select, or apply a batch of updates. Results come back as a
 * Vector, a String or an int. Overloads differ by whether a schema, query name or stored procedure
 * name is passed.
 */
package bca.db;

import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.Remote;

/**
 * Remote EJB calls pass arguments and results by value, so the Vector and Hashtable contents must
 * be serializable.
 */
@Remote
public interface EAIDb {
    public Vector callStoreProcedure(String system, String storedProcedure,
                                     Hashtable params) throws Exception;

    public Vector callStoreProcedure(String system, String schema,
                                     String storedProcedure,
                                     Hashtable params) throws Exception;

    /**
     * Parameters go as a positional String array, and the result is a single String rather than a
     * Vector.
     */
    public String callStoreProcedureXML(String system, String storedProcedure,
                                        String[] params) throws Exception;

    public String callStoreProcedureXML(String system, String schema,
                                        String storedProcedure,
                                        String[] params) throws Exception;

    public Vector getSelectData(String system, String selectQueryName,
                                Vector params) throws Exception;

    public Vector getSelectData(String system, Vector params) throws Exception;

    /**
     * Takes a whole Vector of queries in one call.
     */
    public int setDataTransaction(String system, Vector queries) throws Exception;

    public int setDataTransaction(String system, String storedProcedure, Vector params) throws Exception;

    public Vector getResultESBDB(String system, String queryName,
                                 Vector params) throws Exception;

    public Vector getResultESBDB(String system, String storedProcedure,
                                 String queryName,
                                 Vector params) throws Exception;

}
