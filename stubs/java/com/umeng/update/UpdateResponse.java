/* Stand-in for the Umeng update SDK, which no registry serves: the answer of an update check, which here never carries a new version. */
package com.umeng.update;

/**
 * The details of an update check. The stand-in check never finds a new version, so there is
 * nothing to carry.
 */
public class UpdateResponse {
}
