// Stand-in for the Honor push SDK (com.hihonor.push); no registry serves it.
package com.hihonor.push.framework.aidl;

public interface IMessageEntity {
}
