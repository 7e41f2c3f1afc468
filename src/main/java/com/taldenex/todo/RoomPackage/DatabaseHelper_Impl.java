/*
 * Concrete database class that supplies the framework with its five table names, its open helper,
 * an empty auto-migration list, an empty spec set and a DAO-to-converter map. The open helper
 * wraps a DatabaseHelperOpenDelegate for this instance. Each DAO accessor creates its DAO lazily,
 * passing this database in, and caches it in a volatile field, so every later call returns the
 * same object.
 */
package com.taldenex.todo.RoomPackage;

import S3.g_2;

import app.check.CheckDao;
import app.check.HabitHistoryDao;
import app.check.HabitDao;
import app.check.ProjectDao;
import app.check.SubCheckDao;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m0.e_2;

import n0.m_2;

import r0.a_2;
import r0.b_2;
import r0.c_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseHelper_Impl extends DatabaseHelper {
  // Each cached DAO starts as null and is written once by its accessor. volatile lets threads that
  // read it outside the lock see the finished object.
  public volatile HabitDao cachedHabitDao;

  public volatile HabitHistoryDao cachedHabitHistoryDao;

  public volatile ProjectDao cachedProjectDao;

  public volatile SubCheckDao cachedSubtaskDao;

  public volatile CheckDao cachedTaskDao;

  @Override
  public final m_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, _shadowTablesMap, _viewTables, "checkTable","subCheckTable","projectTable","habitTable","habitHistoryTable");
  }

  @Override
  public final c_2 e(g_2 config) {
    final e_2 _openCallback = new e_2(config, new DatabaseHelperOpenDelegate(this), "eca6ff996931601ef05557c2d922f67d", "5d41e98adcbececfe8bd847732ca4b7d");
    final Context _context = (Context) config.f;
    final a_2 _sqliteConfig = new a_2(_context, (String) config.g, _openCallback, false, false);
    final c_2 _helper = ((b_2) config.h).c(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List f(final LinkedHashMap _autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public final Set h() {
    return new HashSet<>();
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CheckDao.class, Collections.emptyList());
    _typeConvertersMap.put(SubCheckDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProjectDao.class, Collections.emptyList());
    _typeConvertersMap.put(HabitDao.class, Collections.emptyList());
    _typeConvertersMap.put(HabitHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public HabitDao habitDao() {
    // Double-checked locking. The volatile read skips the lock once the DAO is set, and the
    // recheck under the lock means a race still builds only one HabitDao. The other accessors
    // follow the same pattern.
    if (cachedHabitDao != null) {
      return cachedHabitDao;
    } else {
      synchronized(this) {
        if(cachedHabitDao == null) {
          cachedHabitDao = new HabitDao(this);
        }
        return cachedHabitDao;
      }
    }
  }

  @Override
  public HabitHistoryDao habitHistoryDao() {
    if (cachedHabitHistoryDao != null) {
      return cachedHabitHistoryDao;
    } else {
      synchronized(this) {
        if(cachedHabitHistoryDao == null) {
          cachedHabitHistoryDao = new HabitHistoryDao(this);
        }
        return cachedHabitHistoryDao;
      }
    }
  }

  @Override
  public ProjectDao projectDao() {
    if (cachedProjectDao != null) {
      return cachedProjectDao;
    } else {
      synchronized(this) {
        if(cachedProjectDao == null) {
          cachedProjectDao = new ProjectDao(this);
        }
        return cachedProjectDao;
      }
    }
  }

  @Override
  public SubCheckDao subtaskDao() {
    if (cachedSubtaskDao != null) {
      return cachedSubtaskDao;
    } else {
      synchronized(this) {
        if(cachedSubtaskDao == null) {
          cachedSubtaskDao = new SubCheckDao(this);
        }
        return cachedSubtaskDao;
      }
    }
  }

  @Override
  public CheckDao taskDao() {
    if (cachedTaskDao != null) {
      return cachedTaskDao;
    } else {
      synchronized(this) {
        if(cachedTaskDao == null) {
          cachedTaskDao = new CheckDao(this);
        }
        return cachedTaskDao;
      }
    }
  }
}
