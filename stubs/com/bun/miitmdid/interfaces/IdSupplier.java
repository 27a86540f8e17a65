// Stand-in for the MSA OAID SDK's id supplier: only the called member.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
