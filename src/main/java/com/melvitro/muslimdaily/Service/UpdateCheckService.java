/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.melvitro.muslimdaily.Service;

public class UpdateCheckService {
}
