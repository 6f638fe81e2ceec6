package com.evvanor.common.model;

/**
 * One friend in a role's friend list.
 */
public class RoleFriend {
}
