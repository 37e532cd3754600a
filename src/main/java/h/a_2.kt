// java.util.concurrent.Executor
package h

typealias a_2 = java.util.concurrent.Executor
