/*
 * Final class with no fields or methods; it adds only a type name.
 */
package com.nornelio.boxtopple;

public final class ResourceStubs {
    
}
