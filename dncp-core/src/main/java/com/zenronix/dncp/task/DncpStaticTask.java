package com.zenronix.dncp.task;

/**
 * Holder class for the column static-publishing task; it declares no state or behaviour.
 */
public class DncpStaticTask {
}
